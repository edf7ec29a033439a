// Stand-in for the device-id SDK's external-storage slot: a one-line file.
package com.tencent.a.b;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public final class c extends e {

	public c(Context context) {
		super(context);
	}

	private static File file() {
		return new File(Environment.getExternalStorageDirectory(), "Tencent/mid/.mid");
	}

	@Override
	String read() throws IOException {
		File file = file();
		if (!file.exists()) {
			return null;
		}
		BufferedReader reader = new BufferedReader(new FileReader(file));
		try {
			return reader.readLine();
		} finally {
			reader.close();
		}
	}

	@Override
	void write(String text) throws IOException {
		File file = file();
		file.getParentFile().mkdirs();
		FileWriter writer = new FileWriter(file);
		try {
			writer.write(text);
		} finally {
			writer.close();
		}
	}
}
