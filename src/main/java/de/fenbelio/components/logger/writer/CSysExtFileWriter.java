package de.fenbelio.components.logger.writer;

import de.fenbelio.common.logger.CSysLog;
import de.fenbelio.common.util.CSysConv;
import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.ISysConfigItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The file writer that rolls its files over: when the active file has
 * reached {@link #KEY_FILE_SIZE FileSize}, it becomes the backup
 * <code>&lt;file&gt;_1.log</code>, older backups move one number up, and at
 * most {@link #KEY_FILE_NUMBER NumOfFiles} files stand, the active one
 * included. With {@link #KEY_ZIP_ENABLED EnableZip} the backups are zipped
 * (<code>&lt;file&gt;_1.zip</code>) at the level
 * {@link #KEY_ZIP_LEVEL ZipLevel}; with
 * {@link #KEY_SWITCH_TO_NEXT SwitchToNextFile} logging starts in a fresh file.
 */
public class CSysExtFileWriter extends ASysFileWriter {

	/** Whether the backups are zipped. */
	protected boolean zipEnabled = false;

	/** The compression level of the zipped backups. */
	protected int zipLevel = Deflater.DEFAULT_COMPRESSION;

	/**
	 * Reads the configuration, starts a fresh file if asked to and writes the
	 * start banner.
	 * 
	 * @throws ASysException
	 *             ERROR_LOGGER_INIT if the configuration cannot be read,
	 *             ERROR_LOGGER_LOG if the file cannot be opened.
	 * @see ASysFileWriter#init(ISysConfigItem)
	 */
	public void init(ISysConfigItem config) throws ASysException {
		// Runs first, as the switch to a fresh file below needs the file name and the file count
		// already read.
		super.init(config);
		// Only the text "true", in any case, turns zipping on; any other value or a missing item
		// leaves it off.
		zipEnabled = Boolean.valueOf(CSysConv.toString(config.getOptionalItem(KEY_ZIP_ENABLED).getValue("false"))).booleanValue();
		// The current default is the fallback, so a missing item keeps DEFAULT_COMPRESSION (-1).
		Integer level = CSysConv.toInteger(config.getOptionalItem(KEY_ZIP_LEVEL).getValue(new Integer(zipLevel)));
		// A level outside -1..9 is ignored.
		if (level != null && level.intValue() >= -1 && level.intValue() <= 9) {
			zipLevel = level.intValue();
		}
		boolean switchToNext = Boolean.valueOf(CSysConv.toString(config.getOptionalItem(KEY_SWITCH_TO_NEXT).getValue("false"))).booleanValue();
		// An empty or missing file stays the active one, so no empty backup is made.
		if (switchToNext && new File(activeLogFileName).length() > 0) {
			backupFiles();
		}
		// Comes after a possible switch, so the banner goes into the new active file.
		tryFirstLog();
	}

	/**
	 * @return <code>true</code> when the active file has reached its maximum size.
	 */
	protected boolean nextFileRequired(long logSize) {
		// A file of exactly FileSize bytes already rolls over.
		return logSize >= maxFileSize;
	}

	/**
	 * @return <code>true</code>: the next file may always be opened.
	 */
	protected boolean openNextFilePermitted() {
		return true;
	}

	/**
	 * Closes the active file, drops the oldest backup, moves the others one
	 * number up and makes the active file the first backup, so that writing
	 * goes on in a fresh active file.
	 */
	protected void backupFiles() {
		// Closed first, so the file can be renamed or read for zipping.
		closeWriter();
		String extension = zipEnabled ? ".zip" : LOG_EXTENSION;
		// With NumOfFiles 3: backup 2 is deleted, 1 becomes 2, and the active file becomes 1.
		new File(backupName(maxFileNum - 1, extension)).delete();
		// Counts down, so each rename goes to a number that was just freed.
		for (int i = maxFileNum - 2; i >= 1; i--) {
			new File(backupName(i, extension)).renameTo(new File(backupName(i + 1, extension)));
		}
		File active = new File(activeLogFileName);
		try {
			// With NumOfFiles 1 no backup is kept; the active file is only deleted.
			if (maxFileNum > 1 && zipEnabled) {
				zip(active, new File(backupName(1, extension)));
			} else if (maxFileNum > 1) {
				active.renameTo(new File(backupName(1, extension)));
			}
		} catch (IOException e) {
			// A failed zip is only logged; the active file is still deleted below and writing goes
			// on in a fresh file.
			CSysLog.log(getComponentType(), e, CSysLog.ERROR);
		}
		// After a rename the file is already gone; after zipping this removes the source.
		active.delete();
		// The byte count starts again for the fresh file.
		size = 0;
	}

	/**
	 * @return the name of the backup file with the number.
	 */
	private String backupName(int number, String extension) {
		// Cuts the shared buffer back to its prefix, so numbers from earlier calls do not pile up.
		fileBuffer.setLength(fileBufferLength);
		return fileBuffer.append(number).append(extension).toString();
	}

	/**
	 * Writes the file into a new zip file as its only entry.
	 */
	private void zip(File source, File target) throws IOException {
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target));
		FileInputStream in = new FileInputStream(source);
		try {
			out.setLevel(zipLevel);
			out.putNextEntry(new ZipEntry(source.getName()));
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the file, which stops the loop.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			out.closeEntry();
		} finally {
			// In finally, so the files are released even when copying fails.
			in.close();
			out.close();
		}
	}

	/**
	 * Releases the active file.
	 */
	protected void finalize() throws Exception {
		closeWriter();
	}

	/** @return the name of this component. */
	public String getComponentName() {
		return "CSysExtFileWriter";
	}

	/** @return the version of this component. */
	public String getComponentVersion() {
		return "1.0.0";
	}
}
