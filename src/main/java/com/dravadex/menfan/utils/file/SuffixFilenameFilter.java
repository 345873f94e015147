/*
 * Accepts a file name when it ends with the given suffix, case-sensitively and without regard to
 * the directory; FileReadUtil.listFileNames relies on it.
 */
package com.dravadex.menfan.utils.file;

import java.io.File;
import java.io.FilenameFilter;

final class SuffixFilenameFilter implements FilenameFilter {
	final String suffix;

	SuffixFilenameFilter(String suffix) {
		this.suffix = suffix;
	}

	@Override
	public final boolean accept(File dir, String filename) {
		return filename.endsWith(suffix);
	}

}
