package model;

/** A home menu entry: the key-value record ({@link medical.PropertyBag}) under the name the menu editor uses. */
public class Channel extends medical.PropertyBag {
}
