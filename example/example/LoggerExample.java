package example;

import de.fenbelio.components.config.CSysGenericConfigItem;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.logger.FSysLogger;
import de.fenbelio.interfaces.logger.ISysLogger;

/**
 * A caller's example: builds a logger configuration, creates the logger from
 * it and logs a few lines at different levels. Lines above level 4 are held
 * back by the checker, except for the component "Database".
 */
public class LoggerExample {

	/** Runs the example; it takes no arguments. */
	public static void main(String[] args) throws Exception {
		// The section holds the whole logger configuration; its "class" item names the logger
		// implementation to create.
		CSysGenericConfigItem logger = new CSysGenericConfigItem("Logger", ISysConfigItem.TYPE_SECTION);
		logger.addItem("class", "de.fenbelio.components.logger.CSysDefaultLogger");

		CSysGenericConfigItem formatter = new CSysGenericConfigItem("Formatter", ISysConfigItem.TYPE_SECTION);
		formatter.addItem("class", "de.fenbelio.components.logger.formatter.CSysSimpleLogFormatter");
		formatter.addItem("DateFormat", "yyyy-MM-dd HH:mm:ss");
		logger.addItem(formatter);

		CSysGenericConfigItem checker = new CSysGenericConfigItem("Checker", ISysConfigItem.TYPE_SECTION);
		checker.addItem("class", "de.fenbelio.components.logger.checker.CSysCheckerByLevelRange");
		// Lines above level 4 are held back for every component not listed under
		// ComponentLogLevels.
		checker.addItem("DefaultLogLevel", "4");
		CSysGenericConfigItem levels = new CSysGenericConfigItem("ComponentLogLevels", ISysConfigItem.TYPE_SECTION);
		// "Database" is let through up to level 8, so its level-7 line below is written while the
		// level-7 line of "Example" is not.
		levels.addItem("Database", "8");
		checker.addItem(levels);
		logger.addItem(checker);

		CSysGenericConfigItem writer = new CSysGenericConfigItem("Writer", ISysConfigItem.TYPE_SECTION);
		writer.addItem("class", "de.fenbelio.components.logger.writer.screen.CSysScreenWriter");
		logger.addItem(writer);

		ISysLogger log = FSysLogger.createLogger(logger);
		log.log("Example", "Application started", 1, null);
		log.log("Example", "A warning", 3, null);
		log.log("Example", "A detail that is held back", 7, null);
		log.log("Database", "A detail of the database", 7, null);
		// Called once, after the last line is logged.
		log.close();
	}
}
