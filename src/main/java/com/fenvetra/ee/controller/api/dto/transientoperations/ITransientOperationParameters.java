package com.fenvetra.ee.controller.api.dto.transientoperations;

public interface ITransientOperationParameters {
}
