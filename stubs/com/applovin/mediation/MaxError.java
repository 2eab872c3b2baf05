// Stand-in for AppLovin MAX's com.applovin.mediation.MaxError (no ad network here).
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
