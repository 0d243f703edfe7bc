/*
 * Offers static dom4j helpers that add child elements, either new ones with optional text or
 * existing elements.
 */
package kd.fi.ai.convert.core;

import org.dom4j.Element;

/**
 * Small helpers for building the converters' XML elements.
 */
public class JDomB9Utils {

    private JDomB9Utils() {
    }

    /**
     * Adds a child named key holding value as text; a null value gives an empty child.
     */
    public static Element addChild(Element root, String key, String value) {
        Element child = root.addElement(key);
        if (value != null) {
            child.setText(value);
        }
        return child;
    }

    public static Element addChild(Element root, String key) {
        return root.addElement(key);
    }

    /**
     * Adds the given element under root; an element that already has a parent is copied first.
     * A null child is skipped.
     */
    public static Element addChild(Element root, Element child) {
        if (child == null) {
            // Returns null so callers can tell that nothing was added.
            return null;
        }
        // A dom4j node can have only one parent, so an element already attached to a parent or a
        // document is copied and the copy is added, leaving the original where it was.
        Element node = child.getParent() != null || child.getDocument() != null ? child.createCopy() : child;
        root.add(node);
        return node;
    }
}
