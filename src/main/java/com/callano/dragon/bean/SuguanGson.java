/*
 * Reply whose response is LifeGson's ResponseBean, unchanged.
 */
package com.callano.dragon.bean;

public class SuguanGson extends CodeGson<LifeGson.ResponseBean> {
}
