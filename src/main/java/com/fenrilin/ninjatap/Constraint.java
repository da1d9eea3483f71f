package com.fenrilin.ninjatap;

/**
 * An Updatable that also reports an order value for ranking constraints.
 */
public interface Constraint extends Updatable {

    int getOrder();
}
