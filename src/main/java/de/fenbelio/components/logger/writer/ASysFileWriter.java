package de.fenbelio.components.logger.writer;

import de.fenbelio.common.logger.CSysLog;
import de.fenbelio.common.system.CSysEx;
import de.fenbelio.common.util.CSysConv;
import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.logger.CSysLoggerException;
import de.fenbelio.interfaces.logger.ISysLogConstants;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Base class for log writers that write to files.
 *
 *         More precisely the abstract class provides default implementations for
 *         following methods:
 *         <ul>
 *         <li>{@link #init(ISysConfigItem) ISysLogWriter.init()} and</li>
 *         <li>{@link #writeLog(String) ISysLogWriter.writeLog()}
 *         </ul>
 *         and it defines some abstract methods for:
 *         <ul>
 *         <li>{@link #nextFileRequired(long) nextFileRequired()},</li>
 *         <li>{@link #openNextFilePermitted() openNextFilePermitted()} and
 *         <li>{@link #backupFiles() backupFiles()}.</li>
 *         </ul>
 */
public abstract class ASysFileWriter extends ASysLogWriter {
	/**
	 * Contains the platform specific file separator <code>'/'</code> for UNIX
	 * systems, <code>'\'</code> for Windows etc.
	 */
	protected static final String FILE_SEPARATOR = System
			.getProperty("file.separator");

	/**
	 * The default directory for log files.
	 */
	public static final String DEFAULT_LOG_PATH = (new StringBuffer(".")
			.append(FILE_SEPARATOR).append("log").append(FILE_SEPARATOR))
			.toString();

	/************** Default values for configuration items ****************/

	/**
	 * Default value for {@link #KEY_LOG_FILE}, is <code>{@value}</code>.
	 */
	public static final String DEFAULT_LOG_FILE = "Log";

	/**
	 * Used to append a log file extension to the log file name.
	 */
	protected static final String LOG_EXTENSION = ".log";
	// -------------------------- ConfigItem keys -------------------------
	/**
	 * Configuration key for the name of the log file <code>"{@value}"</code>.
	 */
	public static final String KEY_LOG_FILE = "LogFile";

	/**
	 * Configuration key for the path to the log files
	 * <code>"{@value}"</code>. If present, it will be appended to the value of
	 * {@link #KEY_LOG_PATH_BASE}, if present.
	 */
	public static final String KEY_LOG_PATH = "LogPath";

	/**
	 * Configuration key for the base path to the log files, that is prepended
	 * to the value of {@link #KEY_LOG_PATH}, which is
	 * <code>"{@value}"</code>.
	 */
	public static final String KEY_LOG_PATH_BASE = "LogPathBase";

	/**
	 * Configuration key for the maximum number of log files until the next
	 * instance of the logger is opened, is number of backup files + 1,
	 * <code>"{@value}"</code>.
	 */
	public static final String KEY_FILE_NUMBER = "NumOfFiles";

	/**
	 * Configuration key for the size of the generated log file as
	 * <code>"{@value}"</code>.
	 */
	public static final String KEY_FILE_SIZE = "FileSize";

	/**
	 * Configuration key to defines whether the log files should be zipped after
	 * they are copied or not, <code>"{@value}"</code>.
	 */
	public static final String KEY_ZIP_ENABLED = "EnableZip";

	/**
	 * Configuration key to defines the compression level for ZIP files, value 0
	 * means no compression, value 9 means max compression,
	 * <code>"{@value}"</code>.
	 */
	public static final String KEY_ZIP_LEVEL = "ZipLevel";

	/**
	 * Configuration key to defines whether a new log file should be created
	 * after logging process is initialised or used the next existing file,
	 * <code>"{@value}"</code>.
	 */
	public static final String KEY_SWITCH_TO_NEXT = "SwitchToNextFile";

	// minimum size of log file in bytes
	protected static final long MIN_FILE_SIZE = 5 * 1024; // 5KB
	// maximum size of log file in bytes
	protected static final long MAX_FILE_SIZE = 200 * 1024 * 1024; // 200MB
	// minimum number of files
	protected static final long MIN_FILE_NUM = 1;
	// maximum number of files
	protected static final long MAX_FILE_NUM = 999;

	/**
	 * The name of the active log file.
	 */
	protected String activeLogFileName;

	/**
	 * For the log file name.
	 */
	protected StringBuffer fileBuffer;
	/**
	 * The length of the log file name without extension and not numbered.
	 */
	protected int fileBufferLength = 0;

	/**
	 * The length of the log file extension.
	 */
	protected int extensionLength = LOG_EXTENSION.length();

	/**
	 * The maximum size of the active log file in bytes, the default value is
	 * <code>{@value}</code>.
	 */
	protected long maxFileSize = 1024 * 1024;

	/**
	 * The maximum number of backup log files, until an instance is opened to
	 * write to the next one, the default is <code>{@value}</code>.
	 */
	protected int maxFileNum = 3;

	/**
	 * Represents the size of the active log file. When the writer is opened
	 * this parameter is set to the size of the active log file. Every time a
	 * log is written by {@link #writeLog(String)} this parameter will be
	 * increased with the length of logged string.
	 * 
	 */
	protected long size = 0;

	public ASysFileWriter() {
		super();
	}

	/**
	 * Reads the configuration, creates the log directory and builds the names
	 * of the log files. The file name and the path to the log file are read
	 * from the {@link ISysConfigItem ISysConfigItem}, with the following
	 * default values:
	 * 
	 * @param config
	 *            <ul>
	 *            <li>Item &quot;<b>
	 *            {@link #KEY_LOG_PATH LogPath}
	 *            </b>&quot; contains the path of the output file.<br>
	 *            Default: &quot;{@value #DEFAULT_LOG_PATH}&quot;.</li>
	 *            <li>Item &quot;<b>
	 *            {@link #KEY_LOG_FILE LogFile}
	 *            </b>&quot; contains the default file name of the log file.
	 *            <br>
	 *            Default: &quot;{@value #DEFAULT_LOG_FILE}&quot;.</li>
	 *            </ul>
	 * @throws ASysException
	 *             if any exception occurred in any way related to this
	 *             component.
	 * @see ISysLogWriter
	 */
	public void init(ISysConfigItem config) throws ASysException {
		String logPath = null;
		String logFile = null;
		String strPid = "";
		String strInstance = "";

		try {
			// [N] KEY_FILE_NUMBER -----------------------------------------------
			Integer num = CSysConv.toInteger(config.getOptionalItem(
					KEY_FILE_NUMBER).getValue(new Integer(maxFileNum)));
			if (num != null) {
				// Out-of-range counts (below 1 or above 999) are rejected by setMaxBackupFiles and
				// the previous value stays in force.
				this.setMaxBackupFiles(num.intValue());
			}

			// [N] KEY_FILE_SIZE -------------------------------------------------
			Long size = CSysConv.toLong(config.getOptionalItem(KEY_FILE_SIZE)
					.getValue(new Long(maxFileSize)));
			if (size != null) {
				// FileSize is read in kilobytes and multiplied here, so a configured 1024 gives
				// 1048576 bytes; values below 5 or above 204800 fall outside
				// MIN_FILE_SIZE/MAX_FILE_SIZE and are silently ignored by setMaxFileSize.
				this.setMaxFileSize(size.longValue() * 1024);
			}

			// [N] KEY_LOG_PATH_BASE
			// ------------------------------------------
			String basePath = CSysConv.toString(config.getOptionalItem(
					KEY_LOG_PATH_BASE).getValue("")); // Initialize with empty
			// String for default
			if (basePath != null) {
				// basePath defaults to "" so logPath is non-null before the equals/endsWith checks
				// below; a null from the conversion would leave logPath null there.
				logPath = basePath;
			}

			// [N] KEY_LOG_PATH --------------------------------------------------
			String partialPath = CSysConv.toString(config.getOptionalItem(
					KEY_LOG_PATH).getValue(DEFAULT_LOG_PATH)); // Initialize
			// with default
			// for log dir if
			// item is not
			// present.
			if (partialPath != null) {
				// A separator is inserted only when the base path is non-empty and does not
				// already end in one, so an unset base leaves LogPath as given.
				if (logPath.equals("") || logPath.endsWith(FILE_SEPARATOR)) {
					logPath = new StringBuffer(logPath).append(partialPath)
							.toString();
				} else {
					logPath = new StringBuffer(logPath).append(FILE_SEPARATOR)
							.append(partialPath).toString();
				}
			}
			// [N] KEY_LOG_FILE
			// ------------------------------------------------
			String fileBase = CSysConv.toString(config.getOptionalItem(
					KEY_LOG_FILE).getValue(DEFAULT_LOG_FILE)); // Initialize
			// with
			// default
			// string for log
			// file if item is
			// not present.
			if (fileBase != null) {
				logFile = fileBase;
			}
			// \[N] KEY_LOG_FILE
			// -----------------------------------------------

			/*
			 * Append process id.
			 */
			strPid = getProcessIdSuffix(config);

			/*
			 * If PID was given, we want to add at least a '_', produces:
			 * Log_1234.log
			 */
			if (!strPid.equals("")) {
				// The underscore keeps the PID apart from the file base, giving for example
				// Log_1234.log.
				strPid = new StringBuffer("_").append(strPid).toString();
			}

			/*
			 * --- Log with instance name ---
			 */
			String strInst = System.getProperties().getProperty("instance");
			if ((strInst != null) && (!strInst.equals(""))) {
				// The instance suffix comes from the "instance" system property, not from the
				// configuration, and is added only when non-empty.
				strInstance = new StringBuffer("_").append(strInst).toString();
			}
			// \--- Log with instance name ---
		} catch (Exception e) {
			// Any failure while reading the configuration is wrapped in one logger exception; the
			// directory and file names are then not built.
			throw new CSysLoggerException(
					CSysLoggerException.ERROR_LOGGER_INIT,
					new StringBuffer("Error while initialising logger ")
							.append(e).toString());
		}

		/*
		 * Create Log Directory.
		 */
		makeLogDir(logPath);

		/*
		 * Create names.
		 */
		buildFileNames(logPath, logFile, strPid, strInstance);
	}

	/**
	 * Returns a <code>String</code> representation of the PID if this parameter
	 * is supported and should be added.
	 * 
	 * @param config
	 *            The configuration item that contains the PID key.
	 * @return A <code>String</code> representation of the PID.
	 */
	private String getProcessIdSuffix(ISysConfigItem config) {
		// The PID suffix is used only when the item "PID" is present and its value reads as true;
		// any other value yields no suffix.
		if (!config.contains("PID")) {
			// default
			return "";
		}

		Object param = config.getOptionalItem("PID").getValue();
		if (param == null) {
			return "";
		}

		if (!new Boolean(param.toString()).booleanValue()) {
			return "";
		}

		String pid = null;
		try {
			Long longPid = new Long(CSysEx.getPid());
			pid = longPid.toString();
		} catch (Throwable t) {
			// the process id could not be determined, use the current time
			CSysLog
					.log(
							getComponentType(),
							"Error while setting the 'process id'. Try to use current time instead.",
							CSysLog.WARNING);

			try {
				// When the PID cannot be obtained, the current time prefixed with "u" takes its
				// place, e.g. u1700000000000, so names still differ between runs.
				Long absTime = new Long(Math.abs(System.currentTimeMillis()));
				pid = new StringBuffer("u").append(absTime.toString())
						.toString();
			} catch (Throwable to) {
				// Last resort keeps the suffix non-empty so the caller still adds the underscore.
				pid = "u";
			}
		}
		return pid;
	}

	/**
	 * Creates the file name.
	 * 
	 * @param logPath
	 *            The path of the log directory.
	 * @param logFile
	 *            The name of the log file.
	 * @param pid
	 *            The PID for the log file.
	 * @param instance
	 *            The instance name.
	 */
	private void buildFileNames(String logPath, String logFile, String pid,
			String instance) {
		/*
		 * Now, we're close to know and final result. Build logfile using logpath
		 * and logfile.
		 */
		fileBuffer = new StringBuffer();
		fileBuffer.append(logPath);
		if (!logPath.endsWith(FILE_SEPARATOR)) {
			fileBuffer.append(FILE_SEPARATOR);
		}
		fileBuffer.append(logFile).append(pid).append(instance);

		// The length is taken before the extension so the buffer can be cut back to the bare name
		// after the active name is built.
		fileBufferLength = fileBuffer.length();
		fileBuffer.append(LOG_EXTENSION);
		activeLogFileName = fileBuffer.toString();
		// After this the buffer holds the base name plus "_" and fileBufferLength marks where a
		// file number may be appended, e.g. ./log/Log_1234_ for numbered files versus
		// ./log/Log_1234.log for the active one.
		fileBuffer.delete(fileBufferLength, fileBuffer.length());
		// underscore for numbered files
		fileBuffer.append("_");
		// recompute length
		fileBufferLength = fileBuffer.length();
	}

	/**
	 * Sets the maximum size of the active log file. Returns <code>true</code>,
	 * if given size is between {@link #MIN_FILE_SIZE CSysExtFileWriter.MIN_FILE_SIZE}
	 * and {@link #MAX_FILE_SIZE CSysExtFileWriter.MAX_FILE_SIZE}.
	 * 
	 * @param size
	 *            the maximum size of the active log file in bytes. Must have at
	 *            least a value of {@link #MIN_FILE_SIZE CSysExtFileWriter.MIN_FILE_SIZE}
	 *            and must not be higher than {@link #MAX_FILE_SIZE CSysExtFileWriter.MAX_FILE_SIZE}.
	 * @return whether the value should be used, is specified range.
	 */
	public boolean setMaxFileSize(long size) {
		// Bounds are inclusive: exactly 5120 and exactly 209715200 bytes are accepted.
		if ((size < MIN_FILE_SIZE) || (size > MAX_FILE_SIZE)) {
			return false;
		}
		maxFileSize = size;
		return true;
	}

	/**
	 * Returns the maximum size of the active log file.
	 * 
	 * @return the maximum size of active log file.
	 */
	public long getMaxFileSize() {
		return maxFileSize;
	}

	/**
	 * Sets the maximum number of backup files, one is the active file. Returns
	 * <code>true</code>, if given number is between
	 * {@link #MIN_FILE_NUM CSysExtFileWriter.MIN_FILE_NUM} and
	 * {@link #MAX_FILE_NUM CSysExtFileWriter.MAX_FILE_NUM}.
	 * 
	 * @param count
	 *            number of maximum backup files. Must be greater or equal 1.
	 * @return <code>true</code> - parameter is accepted, <code>false</code> -
	 *         parameter is ignored, bad value
	 */
	public boolean setMaxBackupFiles(int count) {
		// Bounds are inclusive: 1 and 999 are both accepted.
		if ((count < MIN_FILE_NUM) || (count > MAX_FILE_NUM)) {
			return false;
		}
		maxFileNum = count;
		return true;
	}

	/**
	 * Returns the maximum number of backup files, one is the active file.
	 * 
	 * @return the maximum number of backups.
	 */
	public int getMaxBackupFiles() {
		return maxFileNum;
	}

	/**
	 * Creates the directory, if it does not exist.
	 * 
	 * @param path
	 *            name of the log directory
	 */
	protected void makeLogDir(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			/*
			 * If make dir fails, we don't need any warning or exception, because
			 * if the dir is really not existing, the next operation will throw
			 * an exception.
			 */
			dir.mkdirs(); // with subdirectories
		}
	}

	/**
	 * Try to open file the first time. If opening the file was not successful,
	 * a {@link CSysLoggerException CSysLoggerException} is thrown, otherwise
	 * we print start information.
	 * 
	 * @throws CSysLoggerException
	 *             if logger can not log to file.
	 */
	protected void tryFirstLog() throws CSysLoggerException {
		try {
			openWriter();
		} catch (IOException ioe) {
			// The writer is closed and nulled before throwing, so writerIsOpen reports false and a
			// later writeLog tries to open again.
			closeWriter();
			throw new CSysLoggerException(
					CSysLoggerException.ERROR_LOGGER_LOG,
					new StringBuffer("CSysExtFileLogger can not log to file \"")
							.append(activeLogFileName).append("\"! ").append(
									ioe).toString());
		}

		StringBuffer sb = new StringBuffer(80);
		sb.append(ISysLogConstants.NL);
		sb
				.append("---- ---- ---- ---- ---- ---- Started new log ---- ---- ---- ---- ---- ----");
		// The start banner goes through writeLog so it is counted in size and can itself trigger a
		// file switch.
		writeLog(sb.toString());
	}

	/**
	 * Opens the writer for the active log file in append mode, if it is not
	 * open yet, and reads the current size of the file.
	 */
	protected void openWriter() throws IOException {
		// empty files will be created with only newline character
		if (!writerIsOpen()) // double check
		{
			// Append mode keeps existing content; size is then taken from the file length so
			// rollover limits count what was already there.
			writer = new FileWriter(activeLogFileName, true); // open for
			// append,
			// existing file
			// will accept
			// writes at the
			// end
			size = new File(activeLogFileName).length();
		}
	}

	/**
	 * Writes to the log output stream.
	 * 
	 * @param text
	 *            Log text to be written.
	 *            <p>
	 *            The method is synchronised to guarantee thread save access even
	 *            in case of changing files or at EOF.
	 */
	public synchronized void writeLog(String text) {
		if (text == null) {
			return;
		}

		// Rollover is checked before writing, so a single entry may push the file past
		// maxFileSize; backupFiles runs only when both hooks agree.
		if (nextFileRequired(size) && openNextFilePermitted()) {
			backupFiles();
		}

		try {
			openWriter();
			writer.write((new StringBuffer(text).append(ISysLogConstants.NL))
					.toString());
			writer.flush();
			// size counts characters, not encoded bytes, so for multibyte text it can lag behind
			// the real file length.
			size += text.length() + ISysLogConstants.NL.length();
		} catch (IOException ioe) {
			// On a write error the writer is dropped and the next writeLog reopens the file; the
			// failed entry is not retried.
			closeWriter();
			CSysLog.log(getComponentType(), ioe, CSysLog.ERROR);
		}
	}

	/**
	 * @param logSize
	 *            the current size of the logging file in bytes
	 * @return <code>true</code> next file of logging should be used,
	 *         <code>false</code> next file should no be used
	 */
	abstract protected boolean nextFileRequired(long logSize);

	/**
	 * Called before next file is created and backup is performed.
	 * 
	 * @return <code>true</code> - next file should be created <code>false</code> -
	 *         next file should be not created
	 */
	abstract protected boolean openNextFilePermitted();

	/**
	 * Performs backup files operations. Called before next logging file is
	 * created and the log stream is redirected to that file.
	 * <p>
	 * There is possibility to make some operations with already existing files,
	 * like compression, other copying etc.
	 */
	abstract protected void backupFiles();

	/**
	 * Closes the File Writer and closes all resources.
	 */
	public void close() {
		super.close();
		try {
			// finalize is called directly here so subclasses release their own resources on close;
			// anything it throws is swallowed.
			finalize();
		} catch (Throwable t) {
			// ignore
		}
	}

	abstract protected void finalize() throws Exception;
}
