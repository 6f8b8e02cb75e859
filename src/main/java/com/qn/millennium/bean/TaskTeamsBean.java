package com.qn.millennium.bean;

//team tab4界面团队列表项bean
public class TaskTeamsBean extends BaseTeamsBean {

}
