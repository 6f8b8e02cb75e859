package com.qn.millennium.activity.subject;

/**
 * 项目收藏的筛选列表基类: the same filter menu (time, state, sort, category, classify) and list as
 * BaseSubjectSelectActivity, whose layout ids its binding uses.
 */
public abstract class BaseSubjectCollectionSelectActivity extends BaseSubjectSelectActivity {
}
