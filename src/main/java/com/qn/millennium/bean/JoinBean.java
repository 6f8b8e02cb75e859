package com.qn.millennium.bean;

public class JoinBean {
    private String pic;
    private Object userName;

    public String getPic() {
        return pic;
    }

    public Object getUserName() {
        return userName;
    }

}
