/*
 * Declares a Note subtype that adds no fields or behaviour of its own.
 */
package cn.lantaria.exstatic.bean;

public class history extends Note {
}
