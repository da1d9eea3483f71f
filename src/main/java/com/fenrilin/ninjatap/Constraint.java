/*
 * Marks a Spine Updatable that also reports an order value through getOrder.
 */
package com.fenrilin.ninjatap;

import com.esotericsoftware.spine.Updatable;

public interface Constraint extends Updatable {

    int getOrder();
}
