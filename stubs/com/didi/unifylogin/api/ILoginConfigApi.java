// Stand-in for the login SDK's configuration API (setLaws takes the laws to show) and its
// law type.
package com.didi.unifylogin.api;

import java.util.List;

public interface ILoginConfigApi {
    void setLaws(List<Law> laws);

    class Law {
    }
}
