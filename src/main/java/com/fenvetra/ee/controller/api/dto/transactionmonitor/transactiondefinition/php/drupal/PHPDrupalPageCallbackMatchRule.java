package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.drupal;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class PHPDrupalPageCallbackMatchRule extends MatchPointRule {

    private StringMatch pageCallbackName;

    public StringMatch getPageCallbackName() {
        return pageCallbackName;
    }

    public void setPageCallbackName(StringMatch pageCallbackName) {
        this.pageCallbackName = pageCallbackName;
    }
}
