package cn.lantaria.exstatic.bean;

public class PageBean {
}
