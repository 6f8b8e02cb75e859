package com.qn.millennium.task;

import com.alibaba.fastjson.JSONObject;

import backend.BackendServer;

/** A logged-in enterprise user with the task records the task tests start from (stored in the stand-in). */
final class TaskFixture {
    private TaskFixture() {
    }

    static JSONObject loginEnterprise(BackendServer backend) {
        JSONObject user = backend.store.addUser("qnfirm", "13800000001", "pw123456", 2, "千年设计院");
        user.put("isCertification", 1);
        com.qn.millennium.TestSupport.loginAs(backend, user);
        return user;
    }

    /** The text of the latest toast (the old screens' toasts are a custom view holding tvToast). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast(); // plain toasts
        return ((android.widget.TextView) toast.getView().findViewById(com.qn.millennium.R.id.tvToast)).getText().toString();
    }

    /** Lays the list out on a tall screen and taps its row at the given position. */
    static void clickRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lays the list out on a tall screen so that its rows exist. */
    static void layout(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2400, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
    }

    static JSONObject addTask(BackendServer backend, JSONObject owner, String name, String status) {
        JSONObject task = new JSONObject(true);
        task.put("id", backend.store.nextId());
        task.put("teamId", backend.store.nextId());
        task.put("userId", owner.getLongValue("userId"));
        task.put("userType", owner.getIntValue("userType"));
        task.put("taskType", 1);
        task.put("name", name);
        task.put("taskNum", "T-" + task.get("id"));
        task.put("departmentName", "设计一部");
        task.put("majorName", "建筑");
        task.put("start", "2026-12-01");
        task.put("end", "2026-12-31");
        task.put("description", "施工图设计");
        task.put("status", status);
        backend.store.table("task").add(task);
        return task;
    }
}
