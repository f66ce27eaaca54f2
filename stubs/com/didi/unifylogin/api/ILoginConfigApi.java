// Stand-in for the login SDK's configuration API (hundredonednjeh takes the laws to show) and its
// law type.
package com.didi.unifylogin.api;

import java.util.List;

public interface ILoginConfigApi {
    void hundredonednjeh(List<Law> laws);

    class Law {
    }
}
