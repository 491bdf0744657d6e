/*
 * Lets a file be assigned and exposes the PersistentStore that goes with it.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.util.spi.PersistentStore;

import java.io.File;

public abstract interface FileBackedStore
{
	public abstract void setFile(File file);
	public abstract PersistentStore getStore();
}
