/*
 * Reply typed with LifeGson's ResponseBean as its response.
 */
package com.callano.dragon.bean;

public class ZilvGson extends CodeGson<LifeGson.ResponseBean> {
}
