package cn.lantaria.exstatic.util;

/*
 * 短信发送：LoginAction 只声明了这个类型的字段，没有调用任何方法。
 */
public class SendMsg {
}
