/*
 * Keeps per-instance named parameter values and validates each write against a shared, lazily
 * built table of supported keys. The table maps the value of each ParameterStore field that
 * carries a ParameterSpec annotation to that spec, which supplies type, allowed values, privilege,
 * access policy and runtime flag. Static queries answer support, readability and writability for a
 * privilege, and each one builds the table first. The constructor also builds it, which lets
 * instance setters use it directly.
 */
package unnamed;

import com.netease.nrtc.base.annotation.AccessPolicy;
import com.netease.nrtc.base.annotation.Privilege;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ParameterStore {
    /**
     * A plain HashMap, so sharing one instance across threads needs outside locking. A key may be
     * present with a null value.
     */
    private final HashMap<String,Object> values=new HashMap<>();
    /**
     * Shared by all instances and volatile, so the double-checked test below sees either null or a
     * fully filled map.
     */
    private static volatile HashMap<String,ParameterSpec> supportedKeys;

    // 扫描本类中带有 ParameterSpec 注解的字段, 以字段值作为支持的 key
    private static void scanAnnotatedKeys(){
        if(supportedKeys==null){
            synchronized (ParameterStore.class){
                if(supportedKeys==null){
                    // Filled locally and published with the single assignment below, so readers
                    // never see a partial table.
                    final HashMap<String,ParameterSpec> keys=new HashMap<>();
                    for (Field field : ReflectionUtils.getFields(ParameterStore.class)){
                        final ParameterSpec spec= ReflectionUtils.getAnnotation(field,ParameterSpec.class);
                        if(spec!=null){
                            try {
                                // field.get(null) reads a static field, and that value becomes the
                                // key. A field that cannot be accessed is skipped after its trace
                                // is printed.
                                keys.put((String)field.get(null),spec);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    supportedKeys=keys;
                }
            }
        }
    }

    public ParameterStore() {
        scanAnnotatedKeys();
    }

    public static boolean runtimeSupported(String key) {
        scanAnnotatedKeys();
        final ParameterSpec spec=supportedKeys.get(key);
        return spec!=null&&spec.isRuntimeSupported();
    }

    /**
     * Unknown keys give false here and in runtimeSupported. Only the WRITE policy counts.
     */
    public static boolean writeSupported(String key){
        scanAnnotatedKeys();
        final ParameterSpec spec=supportedKeys.get(key);
        return spec!=null&&spec.getAccessPolicy()==AccessPolicy.WRITE;
    }

    public static boolean checkPrivilege(String key, Privilege privilege){
        scanAnnotatedKeys();
        final ParameterSpec spec=supportedKeys.get(key);
        // The key must be supported, because its spec is used without a null check.
        switch (spec.getPrivilege()){
            case PUBLIC:
                return true;
            case PROTECTED:
                return privilege==Privilege.PROTECTED || privilege==Privilege.PRIVATE;
            case PRIVATE:
                return privilege==Privilege.PRIVATE;
        }
        return false;
    }

    public static Set<String> getReadableKeys(Privilege clientPrivilege){
        scanAnnotatedKeys();
        // PUBLIC keys are always included, PROTECTED keys only for a client that is exactly
        // PROTECTED, and PRIVATE keys never. For example, a PRIVATE client gets only the PUBLIC
        // keys.
        Set<String> readableKeys = new HashSet<>(supportedKeys.size());
        for (String k : supportedKeys.keySet()) {
            ParameterSpec spec = supportedKeys.get(k);
            if(spec.getPrivilege() == Privilege.PUBLIC){
                readableKeys.add(k);
            }else if(spec.getPrivilege() == Privilege.PROTECTED && clientPrivilege == Privilege.PROTECTED){
                readableKeys.add(k);
            }
        }
        return readableKeys;
    }

    public static Set<String> getReadableKeys(Set<String> keys,Privilege clientPrivilege){
        scanAnnotatedKeys();
        Set<String> readableKeys = new HashSet<>(supportedKeys.size());
        // Applies the same rule as the overload above, but only to the given keys. Each key must
        // be supported.
        for (String k : keys) {
            ParameterSpec spec = supportedKeys.get(k);
            if(spec.getPrivilege() == Privilege.PUBLIC){
                readableKeys.add(k);
            }else if(spec.getPrivilege() == Privilege.PROTECTED && clientPrivilege == Privilege.PROTECTED){
                readableKeys.add(k);
            }
        }
        return readableKeys;
    }

    public static Class<?> getKeyType(String key){
        scanAnnotatedKeys();
        // Gives the same result as a map lookup: the spec's type for a supported key, null for any
        // other key.
        for (String k : supportedKeys.keySet()) {
            if(k.equals(key)){
                return supportedKeys.get(k).getType();
            }
        }
        return null;
    }

    public static Set<String> getWritableKeys(Set<String> keys, Privilege privilege) {
        scanAnnotatedKeys();
        Set<String> writableKeys = new HashSet<>(supportedKeys.size());
        for (String k : keys) {
            ParameterSpec spec = supportedKeys.get(k);
            // A key needs the WRITE policy plus the same privilege rule as getReadableKeys.
            if(spec.getAccessPolicy() == AccessPolicy.WRITE) {
                if (spec.getPrivilege() == Privilege.PUBLIC) {
                    writableKeys.add(k);
                } else if (spec.getPrivilege() == Privilege.PROTECTED && privilege == Privilege.PROTECTED) {
                    writableKeys.add(k);
                }
            }
        }
        return writableKeys;
    }

    /**
     * Stores null under each key. A null value passes only the supported and non-private checks,
     * so containsKey is then true while getObject returns null.
     */
    public final void setRequestKeys(Set<String> keys){
        for (String key: keys){
            setObject(key,null);
        }
    }

    public final void setRequestKey(String key){
        setObject(key,null);
    }

    public final boolean getBoolean(String name){
        // Unboxing needs a non-null Boolean here. An absent or null entry throws
        // NullPointerException, and the same holds for getInteger and getFloat.
        return (Boolean) values.get(name);
    }

     public final int getInteger(String name){
        return (Integer)values.get(name);
    }

    public final void setInteger(String name,Integer number){
        setObject(name,number);
    }

    public final void setFloat(String name,Float number){
        setObject(name,number);
    }

    public final float getFloat(String name){
        return (Float) values.get(name);
    }

    public final void setString(String name,String s){
        setObject(name,s);
    }

    public final void setBoolean(String name, Boolean flag){
        setObject(name,flag);
    }

    public final void setObject(String name, Object value){
        Preconditions.checkNotNull(name,"name is null");
        // supportedKeys is non-null because this instance's constructor ran scanAnnotatedKeys.
        final ParameterSpec spec=supportedKeys.get(name);
        // Checks run in this order: supported, not private, then type, int list and value list,
        // and a null value skips the last three. For example, an Integer key whose int list is 0,
        // 1, 2 rejects 3 with the upper-cased key plus "target value illegal, please use [0, 1,
        // 2]".
        if(spec==null){
            throw new IllegalArgumentException(name.toUpperCase()+" unsupported!");
        }
        if(spec.getPrivilege()==Privilege.PRIVATE){
            throw new IllegalArgumentException(name.toUpperCase()+" is a private key!");
        }
        if(value!=null){
            if(!spec.getType().isInstance(value)){
                throw new IllegalArgumentException(name.toUpperCase()+" target type illegal, need "+spec.getType().getName()+".");
            }
            if(spec.getIntValues().length>0&&!ValueValidator.containsInt(spec.getIntValues(),(Integer) value)){
                throw new IllegalArgumentException(name.toUpperCase()+" target value illegal, please use "+ Arrays.toString(spec.getIntValues()));
            }
            if(spec.getValues().length>0&&!ValueValidator.containsValue(spec.getValues(),value)){
                throw new IllegalArgumentException(name.toUpperCase()+" target value illegal, please use "+ Arrays.toString(spec.getValues()));
            }
        }
        // A repeated name overwrites the earlier value.
        values.put(name,value);
    }

    public final Object getObject(String name){
        return values.get(name);
    }

    public final String getString(String name){
        return (String) (values.get(name));
    }

    public final boolean containsKey(String name){
        return values.containsKey(name);
    }

    public Set<String> keys(){
        // Returns the map's live key view, so removals through it remove entries.
        return values.keySet();
    }

    public void clear(){
        this.values.clear();
    }

    public void removeParameters(String name){
        values.remove(name);
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder=new StringBuilder();
        // Joins entries as key=value with semicolons, in HashMap order. For example, a=1 and b=x
        // give "a=1;b=x", and an empty store gives "".
        for (String key : values.keySet()) {
            stringBuilder.append(key)
                    .append("=")
                    .append(values.get(key))
                    .append(";");
        }
        if(stringBuilder.length()>0){
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
        }
        return stringBuilder.toString();
    }
}
