package com.norvavex.smallpushpin.greendao.bean;

/**
 * One entry of an advert's show times (stored as JSON by AdvShowTimeBean_Converter).
 */
public class AdvShowTimeBean {
}
