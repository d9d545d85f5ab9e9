package com.xc.sdk.lib.ui;

import android.content.Context;

import com.xc.sdk.lib.internal.PlatformSDK;

public class R {

	public static int id(Context ctx, String name){
		return getIdByName(ctx, "id", name);
	}
	
	public static int layout(Context ctx, String name){
		return getIdByName(ctx, "layout", name);
	}
	
	/**
	 * 根据资源名称类型，取得该资源的ID
	 * @param ctx
	 * @param className
	 * @param name
	 * @return 资源ID
	 */
	public static int getIdByName(Context ctx, String className, String name) {
		
		String packageName = PlatformSDK.getInstance().getPackageName();
		
		if(packageName == null || packageName.trim().length() == 0){
			packageName = ctx.getPackageName();
		}
		
		int id = 0;
		
		try{
			id =  ctx.getResources().getIdentifier(name, className, packageName);
		}catch(Exception e){
		}
		return id;
	}

	public static int getIdByReflection(Context ctx, String className, String name) {
		
		String packageName = PlatformSDK.getInstance().getPackageName();
		
		if(packageName == null || packageName.trim().length() == 0){
			packageName = ctx.getPackageName();
		}
		
		int id = 0;

		try {
			Class<?> r = Class.forName(packageName + ".R");

			Class<?>[] classes = r.getClasses();
			Class<?> desiredClass = null;

			for (int i = 0; i < classes.length; i++) {
				if (classes[i].getName().split("\\$")[1].equals(className)) {
					desiredClass = classes[i];
					break;
				}
			}

			if (desiredClass != null)
				id = desiredClass.getField(name).getInt(desiredClass);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

		System.out.println("Get resource "+packageName + ".R." + className + "."+ name + "=" + id);
		
		return id;
	}
}
