package com.app.fragment;

import java.util.ArrayList;

/**
 * This subclass fixes ArrayList<String> in its generic superclass signature.
 */
public final class TagNameTypeToken extends ufee1u638ufeadu62b.ufeddu628u640u642_2<ArrayList<String>> {}
