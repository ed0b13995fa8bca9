package com.networkbench.agent.impl.harvest.request;

/**
 * HarvestRequestFactory 所建的各种请求。
 */
public enum RequestType {
    CONNECT, CONFIG, CLIENT_INFO, COMMAND, VERSION_CHECK, HTTP_DATA, HTTP_DATA_SIMPLE, DEVICE_INFO, FORMATTED,
    VERSIONED, BASIC, EXTENSION_CONFIG, TASK_DATA, TASK_DATA2, HTTP_DATA_BODY, FORMATTED_BODY,
    /** 取服务器下发的域名解析；工厂不建专门的请求，以 BodyRequest 发往基地址 */
    CONTROLLER,
    /** 用户操作（如卡顿）与会话事件（如手势序列）；以 BodyRequest 发往基地址 */
    USER_ACTION,
    /** 日志文件；以 BodyRequest 发往基地址 */
    LOG_TRACK,
    /** 网页的页面加载与资源记录；以 BodyRequest 发往基地址 */
    WEBVIEW,
    /** 存下的数据（如卡顿报告）的补发；以 BodyRequest 发往给定的地址 */
    DEFAULT, ALTERNATE
}
