/*
 * Names the three body kinds a caller can pick: static, kinematic and dynamic.
 */
package com.fenrilin.ninjatap;

public enum BDTypes {
    STATIC_BODY,
    KINEMATIC_BODY,
    DYNAMIC_BODY
}
