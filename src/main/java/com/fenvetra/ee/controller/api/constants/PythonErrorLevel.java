package com.fenvetra.ee.controller.api.constants;

public enum PythonErrorLevel {
    INFO,
    WARNING,
    ERROR;
}
