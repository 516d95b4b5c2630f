/*
 * Captures the generic type List<SteamRaw> so SteamRepository can parse its JSON into a typed
 * list.
 */
package com.raltazo.robot.ui.steam.edit;

import com.raltazo.robot.entity.SteamRaw;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SteamListTypeToken extends TypeToken<List<SteamRaw>> {

    SteamRepository outer;

    SteamListTypeToken(SteamRepository outer) {
        this.outer = outer;
    }
}
