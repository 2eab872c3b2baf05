/*
 * Final holder class whose only member is the nested Target enum, with the single constant APP.
 */
package com.syneno.snapcial;

public final class AnalyticsTrackers
{
    public enum Target
    {
        APP,
    }
}
