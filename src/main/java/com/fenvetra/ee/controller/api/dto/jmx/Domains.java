package com.fenvetra.ee.controller.api.dto.jmx;

public class Domains {

    private String[] domains;

    public void setDomains(String[] domains) {
        this.domains = domains;
    }
}
