package com.qn.millennium.config;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommonConfig {

    public static RequestBody getRequestBody(Object object) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(object));
    }
}
