package com.fenvetra.ee.controller.api.dto.transientoperations;

public class ClassBrowseOperationResult implements ITransientOperationResult {
}
