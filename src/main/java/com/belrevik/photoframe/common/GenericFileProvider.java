package com.belrevik.photoframe.common;

import b.i.f.b_2;

/**
 * Empty subclass that adds nothing to what it inherits.
 */
public class GenericFileProvider extends b_2 {
}
