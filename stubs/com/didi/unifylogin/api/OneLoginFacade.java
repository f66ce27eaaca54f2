// Stand-in for the login SDK's facade: getConfigApi() is its configuration API, which keeps the
// laws it is given (getLaws).
package com.didi.unifylogin.api;

import java.util.ArrayList;
import java.util.List;

public final class OneLoginFacade {
    private static final List<ILoginConfigApi.Law> LAWS = new ArrayList<>();
    private static final ILoginConfigApi CONFIG = laws -> {
        LAWS.clear();
        LAWS.addAll(laws);
    };

    public static ILoginConfigApi getConfigApi() {
        return CONFIG;
    }

    public static List<ILoginConfigApi.Law> getLaws() {
        return LAWS;
    }
}
