/*
 * Loads classes by package name from the context class loader, covering both directory and jar
 * class-path roots, finds public no-argument instance methods named test*, and round-trips bean
 * properties by invoking each getter and passing its value to the matching setter. Nested and
 * anonymous classes, whose file names contain "$", are skipped.
 */
package kd.fi.v2.fah.formplugin.admin.util;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Class scanning for the admin tools: the classes of a package (from directories and jars on the
 * class path), their test methods, and a pass over an object's getters and setters.
 */
public class ClassHelper {

    private ClassHelper() {
    }

    /** The classes of the package and its sub-packages. */
    public static Set<Class<?>> getClzFromPkg(String packageName) throws IOException, ClassNotFoundException {
        Set<Class<?>> classes = new LinkedHashSet<>();
        String path = packageName.replace('.', '/');
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Enumeration<URL> urls = loader.getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // Decodes the URL path so escaped characters, such as %20 for a space, become a
                // usable file path.
                File dir = new File(URLDecoder.decode(url.getFile(), StandardCharsets.UTF_8.name()));
                addFromDirectory(loader, packageName, dir, classes);
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        String name = entry.getName();
                        // The prefix test with "/" includes sub-packages and excludes sibling
                        // packages that merely share the prefix.
                        if (name.startsWith(path + "/") && name.endsWith(".class") && !name.contains("$")) {
                            // Strips ".class" and turns slashes into dots, so "kd/fi/Foo.class"
                            // loads as "kd.fi.Foo".
                            classes.add(loader.loadClass(name.substring(0, name.length() - 6).replace('/', '.')));
                        }
                    }
                }
            }
        }
        return classes;
    }

    private static void addFromDirectory(ClassLoader loader, String packageName, File dir, Set<Class<?>> classes)
            throws ClassNotFoundException {
        // listFiles returns null for a non-directory or an I/O error, which is treated as empty.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                // Recursion extends the package name by the directory name, so nested directories
                // map to sub-packages.
                addFromDirectory(loader, packageName + "." + name, file, classes);
            } else if (name.endsWith(".class") && !name.contains("$")) {
                classes.add(loader.loadClass(packageName + "." + name.substring(0, name.length() - 6)));
            }
        }
    }

    /** The public, non-static methods without parameters whose name starts with "test". */
    public static List<Method> getTestMethods(Class<?> clz) {
        List<Method> methods = new ArrayList<>();
        // getMethods includes inherited public methods, so test methods declared in superclasses
        // are found as well.
        for (Method method : clz.getMethods()) {
            if (method.getParameterCount() == 0 && !Modifier.isStatic(method.getModifiers())
                    && method.getName().startsWith("test")) {
                methods.add(method);
            }
        }
        return methods;
    }

    /** Reads every getter of the object and writes each value back through its setter. */
    public static void tryAccessMethods(Object obj) throws ReflectiveOperationException {
        Class<?> clz = obj.getClass();
        for (Method getter : clz.getMethods()) {
            String name = getter.getName();
            // Object's getters are excluded, so getClass is not treated as a property.
            if (getter.getParameterCount() != 0 || getter.getDeclaringClass() == Object.class
                    || !(name.startsWith("get") || name.startsWith("is"))) {
                continue;
            }
            Object value = getter.invoke(obj);
            // Drops the prefix, so "getName" gives "Name" and "isEnable" gives "Enable"; the
            // setter must accept exactly the getter's return type.
            String prop = name.substring(name.startsWith("get") ? 3 : 2);
            // Exceptions thrown inside a getter or setter propagate as InvocationTargetException;
            // only a missing setter is skipped.
            try {
                Method setter = clz.getMethod("set" + prop, getter.getReturnType());
                setter.invoke(obj, value);
            } catch (NoSuchMethodException e) {
                // read-only property
            }
        }
    }
}
