package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.wordpress;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class PHPWordpressPageTemplateMatchRule extends MatchPointRule {

    private StringMatch pageTemplateName;

    public StringMatch getPageTemplateName() {
        return pageTemplateName;
    }

    public void setPageTemplateName(StringMatch pageTemplateName) {
        this.pageTemplateName = pageTemplateName;
    }
}
