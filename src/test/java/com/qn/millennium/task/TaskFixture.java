/*
 * Holds shared setup for the task tests: an enterprise user logged in through TestSupport, task
 * records added straight into the backend's task table, and helpers that lay out a RecyclerView on
 * a fixed 720 by 2400 area and tap its rows. toast reads the latest toast's text from either toast
 * kind. openSheetFiles clicks from the task menu through the design-task count, the task list and
 * the task detail to the sheet file area and returns its set-up controller. It expects exactly one
 * count row and opens the first task row.
 */
package com.qn.millennium.task;

import com.alibaba.fastjson.JSONObject;

import backend.BackendServer;

/** A logged-in enterprise user with the task records the task tests start from (stored in the stand-in). */
final class TaskFixture {
    private TaskFixture() {
    }

    static JSONObject loginEnterprise(BackendServer backend) {
        // User type 2; isCertification is set on the returned object before login.
        JSONObject user = backend.store.addUser("qnfirm", "13800000001", "pw123456", 2, "千年设计院");
        user.put("isCertification", 1);
        // Logs the app in as this user, so the screens' requests carry it.
        com.qn.millennium.TestSupport.loginAs(backend, user);
        return user;
    }

    /** The text of the latest toast (the old screens' toasts are a custom view holding tvToast). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Toasts without a custom view fall back to ShadowToast's plain text.
        if (toast == null || toast.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast(); // plain toasts
        return ((android.widget.TextView) toast.getView().findViewById(com.qn.millennium.R.id.tvToast)).getText().toString();
    }

    /** Lays the list out on a tall screen and taps its row at the given position. */
    static void clickRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Laid out first, because a row has no view holder until the list has been measured and
        // laid out.
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lays the list out on a tall screen so that its rows exist. */
    static void layout(androidx.recyclerview.widget.RecyclerView list) {
        // An exact 720 by 2400 size gives the list room to create holders for every row these
        // tests tap.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2400, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
    }

    static JSONObject addTask(BackendServer backend, JSONObject owner, String name, String status) {
        // true makes fastjson keep insertion order for the keys.
        JSONObject task = new JSONObject(true);
        task.put("id", backend.store.nextId());
        // teamId also comes from nextId, so it is a separate value from the task id.
        task.put("teamId", backend.store.nextId());
        task.put("userId", owner.getLongValue("userId"));
        task.put("userType", owner.getIntValue("userType"));
        task.put("taskType", 1);
        task.put("name", name);
        // Derived from the id, so a task with id 5 gets "T-5".
        task.put("taskNum", "T-" + task.get("id"));
        task.put("departmentName", "设计一部");
        task.put("majorName", "建筑");
        task.put("start", "2026-12-01");
        task.put("end", "2026-12-31");
        task.put("description", "施工图设计");
        task.put("status", status);
        // The stored object is returned, so callers' later changes alter the stored record.
        backend.store.table("task").add(task);
        return task;
    }

    /** 我的任务 → 设计任务 → the design phase's count → the design task (task) → its detail's 附件: the sheet file area
     *  (TaskSheetFileActivity), started (set up) from the detail's intent. */
    static org.robolectric.android.controller.ActivityController<com.qn.millennium.activity.task.TaskSheetFileActivity> openSheetFiles(JSONObject task) {
        com.qn.millennium.activity.task.MyTaskMenuActivity menu = org.robolectric.Robolectric.buildActivity(com.qn.millennium.activity.task.MyTaskMenuActivity.class).setup().get();
        // Opens the design-task branch of the task menu.
        menu.findViewById(com.qn.millennium.R.id.ll_mytaskmenu_2).performClick();
        android.app.Activity design = com.qn.millennium.TestSupport.next(menu, com.qn.millennium.activity.task.MyTaskMenu3Activity.class);
        androidx.recyclerview.widget.RecyclerView counts = design.findViewById(com.qn.millennium.R.id.rv_fg_mytask);
        // Exactly one count row is expected, for the one task added.
        org.junit.Assert.assertTrue(com.qn.millennium.TestSupport.waitFor(() -> com.qn.millennium.TestSupport.rows(counts) == 1));
        clickRow(counts, 0);
        android.app.Activity tasks = com.qn.millennium.TestSupport.next(design, com.qn.millennium.activity.task.TaskTotalNewActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = tasks.findViewById(com.qn.millennium.R.id.rv_common_select);
        org.junit.Assert.assertTrue(com.qn.millennium.TestSupport.waitFor(() -> com.qn.millennium.TestSupport.rows(rows) > 0));
        // The first task row opens the detail.
        clickRow(rows, 0);
        android.app.Activity detail = com.qn.millennium.TestSupport.next(tasks, com.qn.millennium.activity.task.TaskTotalDetailsNew2Activity.class);
        // Waits until the detail shows the given task's name before using it.
        org.junit.Assert.assertTrue(com.qn.millennium.TestSupport.waitFor(() -> task.getString("name").equals(
                ((android.widget.TextView) detail.findViewById(com.qn.millennium.R.id.tv_taskdetailsnew2_name)).getText().toString())));
        detail.findViewById(com.qn.millennium.R.id.ll_taskdetailsnew2_file).performClick();
        // This overload returns the started intent instead of an activity, so its target is
        // checked by hand.
        android.content.Intent files = com.qn.millennium.TestSupport.next(detail);
        org.junit.Assert.assertEquals(com.qn.millennium.activity.task.TaskSheetFileActivity.class.getName(), files.getComponent().getClassName());
        // Built from the detail's own intent and already set up; callers take the activity with
        // get.
        return org.robolectric.Robolectric.buildActivity(com.qn.millennium.activity.task.TaskSheetFileActivity.class, files).setup();
    }
}
