/*
 * A Gson TypeToken subclass that records ArrayList<JsonObject> as the target type for
 * fromJsonList.
 */
package com.raltazo.intell.commonlib.utils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class JsonObjectListToken extends TypeToken<ArrayList<JsonObject>> {
}
