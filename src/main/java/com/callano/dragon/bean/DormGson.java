/*
 * Reply whose response is a list of ClassesGson id and title pairs.
 */
package com.callano.dragon.bean;

import java.util.List;

public class DormGson extends CodeGson<List<ClassesGson.ResponseBean>> {
}
