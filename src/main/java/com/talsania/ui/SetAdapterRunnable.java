/*
 * Runs on the fragment's handler and fills LoadListTask's ListView with a RecommendAdapter over
 * the fetched items.
 */
package com.talsania.ui;

class SetAdapterRunnable implements Runnable{
    final LoadListTask task;
    SetAdapterRunnable(LoadListTask task) {
        this.task = task;
    }
    @Override
    public void run() {
        task.listView.setAdapter(new RecommendAdapter(task.owner,task.context, task.items));
    }
}
