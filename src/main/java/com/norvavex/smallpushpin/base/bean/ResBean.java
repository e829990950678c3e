/*
 * Generic response type that declares type parameter T but adds no members to ResBaseBean.
 */
package com.norvavex.smallpushpin.base.bean;

public class ResBean<T> extends ResBaseBean {
}
