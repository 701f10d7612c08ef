package cn.lantaria.exstatic.bean;

public class opendoor {
}
