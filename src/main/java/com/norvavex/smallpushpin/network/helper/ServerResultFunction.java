/*
 * Passes each server reply string through unchanged, only widening its type to Object.
 */
package com.norvavex.smallpushpin.network.helper;

import io.reactivex.functions.Function;

public class ServerResultFunction implements Function<String, Object> {
    @Override
    public Object apply(String s) throws Exception {

        return s;
    }
}
