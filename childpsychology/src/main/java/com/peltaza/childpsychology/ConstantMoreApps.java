/*
 * Exposes one mutable static string, MoreApps, shared across the package.
 */
package com.peltaza.childpsychology;

public class ConstantMoreApps {
    public static String MoreApps = "ExampleStudio";
}
