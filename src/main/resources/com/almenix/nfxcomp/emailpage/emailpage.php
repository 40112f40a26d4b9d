<?php
// The email page's form handler: mails the page to the address typed into the form, counts it, and goes on.
chdir(__DIR__);
$module = parse_ini_file(basename($_POST["propertyfile"]), true, INI_SCANNER_RAW)["emailpage." . $_POST["componentid"]];
$page = $module["currentpage"];
$to = "";
$body = ($_POST["pageurl"] ?? $page) . "\r\n";
foreach ($module as $key => $label) {
	if (strncmp($key, "field.", 6) != 0) {
		continue;
	}
	$name = substr($key, 6);
	$value = trim($_POST[$name] ?? "");
	// A field left empty sends the visitor back to the page, which marks it.
	if ($value === "") {
		header("Location: $page?error=" . urlencode($name));
		exit;
	}
	if ($to === "" && filter_var($value, FILTER_VALIDATE_EMAIL)) {
		$to = $value;
	}
	$body .= "$label: $value\r\n";
}
// Each command follows the server's answer to the one before.
$smtp = fsockopen($module["smtpip"], (int) $module["port"]);
foreach (["HELO localhost", "MAIL FROM:<emailpage@localhost>", "RCPT TO:<$to>", "DATA",
		"Subject: $page\r\n\r\n" . str_replace("\n.", "\n..", $body) . ".", "QUIT"] as $command) {
	fgets($smtp);
	fwrite($smtp, "$command\r\n");
}
fclose($smtp);
if ($module["writetodb"] == "true") {
	$db = new PDO("sqlite:" . $module["dbpath"]);
	$db->exec("CREATE TABLE IF NOT EXISTS emailpage (page TEXT)");
	$db->prepare("INSERT INTO emailpage (page) VALUES (?)")->execute([$page]);
}
header("Location: " . ($module["nextpage"] ?: $page));
