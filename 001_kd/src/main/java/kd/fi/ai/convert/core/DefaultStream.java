/*
 * Lazily creates one shared instance that owns a single converter lookup, with a marshalling
 * context and an unmarshalling context built on it. On construction the contexts are created
 * first. Then each converter class listed in the classpath resource default-converter.txt is
 * instantiated and registered in that lookup, so both contexts see the same registry.
 * registerConverter adds further converters to the same lookup later.
 */
package kd.fi.ai.convert.core;

import java.io.InputStream;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.util.ClassUtil;
import kd.fi.ai.util.IOUtils;
import kd.fi.v2.fah.utils.StringUtils;

public class DefaultStream {
	
	
	
	private static final Log log = LogFactory.getLog(DefaultStream.class);
	
	public static final String CONVERT_ERROR_MESSAGE = "convert-error-message";
	public static final String NULL = "null";
	
	
	private MarshallingContext marshallingContext;

	private UnmarshallingContext unmarshallingContext;
	
	 private DefaultConverterLookup defaultConverterLookup;
    
    private static DefaultStream defaultStream = null;
    
    public static DefaultStream getInstance(){
    	if(null == defaultStream){
    		defaultStream = new DefaultStream();
    	}
    	return defaultStream;
    }
    
    private DefaultStream(){
    	// Must run before registerDefaultConverter, which writes into the lookup that initContext
    	// creates.
    	initContext();
    	registerDefaultConverter();
    }
    
    
    
    private void initContext() {
        this.defaultConverterLookup = new DefaultConverterLookup();
        this.marshallingContext = new DefaultMarshaller(this.defaultConverterLookup);
        this.unmarshallingContext = new DefaultUnmarshaller(this.defaultConverterLookup);
    }
    
    /**
     * 默认转换器
     * 会读取文件，注册相关
     */
    private void registerDefaultConverter() {
    	 InputStream inputStream = null;
       try {
  			inputStream =  DefaultStream.class.getResourceAsStream("/default-converter.txt");
  			String content = IOUtils.readFully(inputStream);
  			String[] classes = content.split("\n");
  				for (int i = 0; i < classes.length; i++) {
  					// Blank lines and lines starting with # are skipped; the # check runs on the
  					// untrimmed line.
  					if(true == StringUtils.isEmpty(classes[i].trim())||true == classes[i].startsWith("#")){
  						continue;
  					}
  					// Each line is read as key=className and only the second part is used, so
  					// "a=b=c" yields b; a line without '=' throws and fails construction.
  					String[] config = classes[i].trim().split("=");
  					Object object = ClassUtil.newInstance(config[1]);
  					
  					// A null result or an object that is not a Converter is logged and skipped,
  					// not treated as fatal.
  					if(null != object && object instanceof Converter){
  						Converter converter = (Converter)object;
  						defaultConverterLookup.registerConverter(converter);
  					}else{
  						log.error("无法添加转换器"+config[1]);
  					}
  				}
		} catch (Exception e) {
			// Any failure, including a missing resource, is rethrown unchecked, so getInstance
			// fails.
			throw new RuntimeException(e);
		}finally{
			// Closed in finally whether or not reading succeeded.
			IOUtils.closeCloseable(inputStream);
		}
    }
    
   
	public MarshallingContext getMarshallingContext() {
		return marshallingContext;
	}

	public UnmarshallingContext getUnmarshallingContext() {
		return unmarshallingContext;
	}
	
	 /**
     * 注册转换器
     * @param converter
     */
    public void registerConverter(Converter converter) {
        this.defaultConverterLookup.registerConverter(converter);
    }

}
