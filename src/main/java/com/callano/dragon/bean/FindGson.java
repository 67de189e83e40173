/*
 * Reply whose response has the shape of LifeGson's ResponseBean.
 */
package com.callano.dragon.bean;

public class FindGson extends CodeGson<LifeGson.ResponseBean> {
}
