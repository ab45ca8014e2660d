/*
 * Posted by LoadListTask when the device is offline; running it does nothing.
 */
package com.talsania.ui;

class EmptyRunnable implements Runnable{
    final LoadListTask task;
    EmptyRunnable(LoadListTask task) {
        this.task = task;
    }
    @Override
    public void run() {
    }
}
