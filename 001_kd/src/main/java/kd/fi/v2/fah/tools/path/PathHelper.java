/*
 * Resolves file-system locations relative to where this class was loaded from: the class output
 * folder, a project root found by stripping build-output folders from the end of that path,
 * resource files, and the JVM temp folder. getFolderPath is the shared joiner that the sub-folder
 * variants use to append a segment and ensure a trailing separator.
 */
package kd.fi.v2.fah.tools.path;

import java.io.File;

import kd.fi.v2.fah.utils.StringUtils;

/**
 * 路径助手类
 *
 */
public class PathHelper {
    
    
    private final static String Java_SysTemp_Folder_Key = "java.io.tmpdir";
    
    private final static char Java_Path_Separator = '/';
    /**
     * Folder names that are stripped, case-insensitively, from the end of the class path to reach
     * the root folder.
     */
    private final static String[] BuildOutput_Folders = new String[]{"target", "classes", "out", "build"};
    
    public static String getCurrentClassExecuteFolder(){
        // Resolves the class loader's root resource "." to an absolute path.
        return  new File(PathHelper.class.getClassLoader().getResource(".").getPath()).getAbsolutePath();
    }
    
    public static File getResourceFile(String fileName){
        try {
            return  new File(PathHelper.class.getClassLoader().getResource(fileName).getFile());
        }catch (Exception ex){
            // Any failure, including a missing resource for which getResource returns null, is
            // rethrown as an unchecked exception carrying the file name.
            throw new RuntimeException(String.format("File %s not found!", fileName), ex);
        }
    }
    
    public static String getFolderPath(String rootPath, String subFolder){
        if(!rootPath.endsWith(File.separator)){
            rootPath = rootPath + File.separator;
        }
        // Root "/a" with sub "b" gives "/a/b/", and an empty sub gives "/a/".
        return StringUtils.isEmpty(subFolder) || subFolder.endsWith(File.separator)
                ? rootPath + subFolder : rootPath + subFolder + File.separator;
    }
    
    public static String getCurrentClassExecuteFolder(String subFolder){
        return getFolderPath(new File(PathHelper.class.getClassLoader().getResource(".").getPath()).getAbsolutePath(),
                subFolder);
    }
    
    public static String getCurrentExecuteRootFolder(String subFolder){
        return getFolderPath(getCurrentExecuteRootFolder(), subFolder);
    }
    
    public static String getCurrentExecuteRootFolder(){
        String path = getCurrentClassExecuteFolder();
        boolean found = false;
        String[] pathSegs;
        if(File.separator.equals("\\")){
            pathSegs = StringUtils.fastSplitEX(path, '\\');
        }else{
            pathSegs = StringUtils.fastSplitEX(path, '/');
        }
        // Walks the segments from the end, nulling each one that is a build-output name and
        // stopping at the first that is not. For example, .../proj/target/classes drops classes
        // and then target.
        for(int i = pathSegs.length - 1; i >= 0; i--){
            for(String p : BuildOutput_Folders){
                found = p.equalsIgnoreCase(pathSegs[i]);
                if(found){
                    pathSegs[i] = null;
                    break;
                }
            }
            if(!found){
                break;
            }
        }
        // Keeps a leading separator for absolute Unix-style paths. Empty and nulled segments are
        // skipped and each kept segment gets a trailing separator, so /proj/target/classes becomes
        // /proj/.
        StringBuilder builder = new StringBuilder(path.startsWith(File.separator) ? File.separator : "");
        for(String p: pathSegs){
            if(StringUtils.isEmpty(p)){
                continue;
            }
            builder.append(p).append(File.separator);
        }
        return builder.toString();
    }
    
    /**
     * 获取系统的临时目录
     * @return 系统的临时目录
     */
    public static String getSysTempFolder(){
        return System.getProperty(Java_SysTemp_Folder_Key);
    }
}
