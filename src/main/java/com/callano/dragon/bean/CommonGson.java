/*
 * Same code and message fields as BaseGson, with nothing added.
 */
package com.callano.dragon.bean;

public class CommonGson extends BaseGson {
}
