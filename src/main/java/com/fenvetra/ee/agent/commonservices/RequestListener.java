package com.fenvetra.ee.agent.commonservices;

import com.fenvetra.ee.events.ResponsePiggyBackObject;

/**
 * Takes what the controller sent along with its answer to a request.
 */
public interface RequestListener {

    void onResponse(ResponsePiggyBackObject response);
}
